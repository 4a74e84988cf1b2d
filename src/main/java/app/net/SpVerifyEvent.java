package app.net;

/**
 * RxBus event: the subscription state should be verified again (the live player then re-checks
 * its banners and quota).
 */
public class SpVerifyEvent {
}
