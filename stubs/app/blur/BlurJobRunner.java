// Stand-in for the blur library's runnable that runs a blur task on its executor.
package app.blur;

public final class BlurJobRunner implements Runnable {
    private final BlurJob job;

    public BlurJobRunner(BlurJob job) {
        this.job = job;
    }

    @Override
    public void run() {
        job.run();
    }
}
