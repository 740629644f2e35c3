package unnamed;

// Something whose shape appearance can be set.
public interface ShapeAppearanceSetter {
	void setShapeAppearanceModel(ShapeAppearance shapeAppearanceModel);
}
