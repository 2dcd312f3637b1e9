// Stand-in for Play services' TaskCompletionSource, named by the merged library half of
// app/database/ClearLogsTmpDao.java; nothing runs it.
package tasks

class TaskCompletion
