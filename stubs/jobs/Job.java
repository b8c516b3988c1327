// Stand-in for an SDK's background job, which its runner runs once.
package jobs;

public interface Job {
    void run();
}
