package unnamed

// Launched effect of the modal bottom sheet: runs the sheet state's suspending transition.
internal suspend fun job.runSheetEffect() {
    // Returns only when f returns; anything f throws propagates to the caller.
    f()
}
