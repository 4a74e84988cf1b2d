package tv.player.app.core.event;

/** Bus event without data: posted on RxBus, told apart by its class. */
public class DeepLinkSavedEvent {
}
