package unnamed

/** The answer of a location request: LocationSuccess or LocationFailure. */
abstract class ErrorBase
