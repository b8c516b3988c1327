// Stand-in for Room's query-interceptor program (the bound arguments of a logged query), which the app only casts to and checks.
package database;

public class InterceptorProgram {
}
