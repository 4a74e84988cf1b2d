package tv.player.app.event.bus;

/**
 * Posted on RxBus when a replay filter is picked in a home tab: the filter's id and name, and the
 * name of the tab it belongs to.
 */
public class FilterSelectEvent {
    public String filterId;
    public String filterName;
    public String tabName;

    public FilterSelectEvent(String filterId, String filterName, String tabName) {
        this.filterId = filterId;
        this.filterName = filterName;
        this.tabName = tabName;
    }
}
