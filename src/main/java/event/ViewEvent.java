package event;

/**
 * An event the editor's view model sends once to its screen.
 */
public interface ViewEvent {
}
