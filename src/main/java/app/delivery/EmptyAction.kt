/*
 * A no-op action: invoking it runs nothing and returns Unit.
 */
package app.delivery

private object EmptyAction : Function0<Unit> {

    override fun invoke() {
    }
}
