// Stand-in for kotlinx.coroutines' internal Waiter: a suspended party a semaphore or select can resume.
package concurrency

interface Waiter
