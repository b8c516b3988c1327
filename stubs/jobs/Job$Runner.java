// Stand-in for an SDK's job runner: runs a job on the calling thread.
package jobs;

public final class Job$Runner {
    private Job$Runner() {
    }

    public static void runJob(Job job) {
        job.run();
    }
}
