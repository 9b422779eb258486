package transition;

public class FadeTransitionSet extends TransitionSet {

    public FadeTransitionSet() {
        // Three children are added in this order: a mode-2 fade, TransitionBetween, then a mode-1
        // fade.
        setOrdering(1);
        addTransition(new FadeTransition(2));
        addTransition(new TransitionBetween());
        addTransition(new FadeTransition(1));
    }
}
