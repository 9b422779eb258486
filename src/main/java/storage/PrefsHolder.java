package storage;

/**
 * The singleton the component injects into CameraActivity; no caller reads a member of it.
 */
public final class PrefsHolder {
}
