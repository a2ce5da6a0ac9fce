package app.diagnostics;

/**
 * Stateless singleton; callers share INSTANCE instead of creating new objects.
 */
public final class DiagnosticsEmptyCallback implements g.m.a.c.a.j.a {

    public static final DiagnosticsEmptyCallback INSTANCE = new DiagnosticsEmptyCallback();
}
