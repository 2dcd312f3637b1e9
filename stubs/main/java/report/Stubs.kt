// Stand-ins for Crashlytics report model types (Session.Event, Execution.Exception, Frame and
// their parts) named by the merged library halves of app/database/AppInfoDao.java and
// ClearLogsTmpDao.java; nothing runs them.
package report

class EventApplication

class EventDevice

class EventLog

class ExceptionCause

class FrameList

class SessionEvent(
    @JvmField var timestamp: Long?,
    @JvmField var type: String?,
    @JvmField var app: EventApplication?,
    @JvmField var device: EventDevice?,
    @JvmField var log: EventLog?
)

class EventException(type: String?, reason: String?, frames: FrameList?, causedBy: ExceptionCause?, overflowCount: Int?)

class StackFrame(pc: Long?, symbol: String?, file: String?, offset: Long?, importance: Int?)
