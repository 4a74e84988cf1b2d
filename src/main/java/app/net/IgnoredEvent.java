package app.net;

/**
 * RxBus event that the players receive and deliberately do nothing with.
 */
public class IgnoredEvent {
}
