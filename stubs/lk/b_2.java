/* Stand-in for the callback of the app-integrity checker library that the app reaches as lk.*, which no registry serves: b(message) when a check fails, a() when all pass. */
package lk;

public interface b_2 {
    void b(String errorMessage);

    void a();
}
