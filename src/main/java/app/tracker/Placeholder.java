/*
 * An empty final class with no fields, methods or behavior.
 */
package app.tracker;

public final class Placeholder {}
