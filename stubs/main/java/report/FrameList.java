// Stand-in for a Crashlytics report builder type named by the merged library halves of app/database/AppInfoDao.java and ClearLogsTmpDao.java; nothing runs them.
package report;

public class FrameList {
}
