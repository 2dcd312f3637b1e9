// Stand-in for a Play services type named by the merged library halves of app/database/AppInfoDao.java and ClearLogsTmpDao.java; nothing runs them.
package service;

import java.util.concurrent.atomic.AtomicReference;
import listener.CallbackListener;
import tasks.TaskCompletion;

public class ResultCallback {
    public ResultCallback(CallbackListener listener, AtomicReference reference, TaskCompletion task) {
    }
}
