// Stand-in for the Firebase task result that the app's success continuation only casts to.
package results;

public final class Result {
}
