package unnamed

/** The task a [SubscriptionHolder] runs once no subscription is left. */
fun interface TaskDispatcher5 {
    operator fun invoke()
}
