/*
 * Callback through which a TaskWorker reports an Error or an Exception, passing itself along.
 */
package unnamed;

public interface WorkerListener {
   void onWorkerError(TaskWorker worker, Error error);

   void onWorkerException(TaskWorker worker, Exception exception);
}
