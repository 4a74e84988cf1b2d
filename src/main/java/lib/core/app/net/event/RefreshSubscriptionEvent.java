package lib.core.app.net.event;

/**
 * Posted on RxBus to ask the subscription page to reload its state.
 */
public class RefreshSubscriptionEvent {
}
