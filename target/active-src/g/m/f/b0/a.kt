package g.m.f.b0

/**
 * Declares no members, so it holds no state or behaviour.
 */
object a {
}
