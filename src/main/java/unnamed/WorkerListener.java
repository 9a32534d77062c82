package unnamed;

/**
 * Receives a worker's Error and Exception through separate callbacks, each with the worker.
 */
public interface WorkerListener {
   void onWorkerError(Worker worker, Error error);

   void onWorkerException(Worker worker, Exception exception);
}
