package app.constants

/**
 * The empty companion object lets AppEvents be referenced as a value.
 */
class AppEvents {

    companion object
}
