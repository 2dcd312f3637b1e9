// Stand-in for a Crashlytics report builder type named by the merged library halves of app/database/AppInfoDao.java and ClearLogsTmpDao.java; nothing runs them.
package report;

public class SessionEvent {
    public Long timestamp;
    public String type;
    public EventApplication app;
    public EventDevice device;
    public EventLog log;

    public SessionEvent(Long timestamp, String type, EventApplication app, EventDevice device, EventLog log) {
        this.timestamp = timestamp;
        this.type = type;
        this.app = app;
        this.device = device;
        this.log = log;
    }
}
