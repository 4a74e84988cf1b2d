package app.util.calendar;

/**
 * An event to be written to the device calendar: title, description, location, start and end in
 * epoch milliseconds, whether it lasts all day (1) and its recurrence rule (null for none).
 */
public class CalendarEvent {
    public String title;
    public String description;
    public String location;
    public long startTime;
    public long endTime;
    public int allDay;
    public String rRule;

    public CalendarEvent(String title, String description, String location, long startTime, long endTime, int allDay, String rRule) {
        this.title = title;
        this.description = description;
        this.location = location;
        this.startTime = startTime;
        this.endTime = endTime;
        this.allDay = allDay;
        this.rRule = rRule;
    }

    public String getTitle() {
        return title;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
