package unnamed;

// Four shared instances whose mode depends on a platform flag.
public abstract class ColorSpaces2 {
	public static final CacheDao primaryConverter;
	public static final CacheDao secondaryConverter;
	public static final CacheDao tertiaryConverter;
	public static final CacheDao quaternaryConverter;

	static {
		IndexedCallback firstCallback = new IndexedCallback(28);
		// Read once during class initialisation, so later changes to the flag do not affect the
		// four instances.
		boolean enabled = PlatformFlags.enabled;
		// The flag selects the mode each instance is created with.
		primaryConverter = enabled ? new CacheDao(firstCallback, 1) : new CacheDao(firstCallback, 3);
		IndexedCallback secondCallback = new IndexedCallback(29);
		// Callback-based instances get mode 1 or 3. The action-based ones below get mode 2 or 4
		// through the int-first constructor.
		secondaryConverter = enabled ? new CacheDao(secondCallback, 1) : new CacheDao(secondCallback, 3);
		IndexedAction firstAction = new IndexedAction(8);
		tertiaryConverter = enabled ? new CacheDao(2, firstAction) : new CacheDao(4, firstAction);
		IndexedAction secondAction = new IndexedAction(9);
		quaternaryConverter = enabled ? new CacheDao(2, secondAction) : new CacheDao(4, secondAction);
	}
}
