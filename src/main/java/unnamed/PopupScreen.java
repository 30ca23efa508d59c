package unnamed;

/** A screen drawn over the current one, which the canvas dims under it. */
public abstract class PopupScreen extends Screen {
}
