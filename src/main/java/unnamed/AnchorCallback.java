package unnamed;

/**
 * Non-final with an empty body so subclasses override onAnchor only where needed.
 */
public class AnchorCallback {
  // Does nothing by default.
  public void onAnchor(AnchorTarget target, float x, float y) {
  }
}
