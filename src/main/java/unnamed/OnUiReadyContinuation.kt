package unnamed

suspend fun onUiReadyContinuation(viewModel: LimitReachedFragmentViewModel) {
    val configuration = viewModel.userWalletRepository.getUserWalletConfiguration()
    // A null configuration or profile counts as not registered, so exactly one flag is true.
    val isLoggedIn = configuration?.profile?.isRegistered() == true
    viewModel.uiState.update {
        it.copy(
            isUserFreemium = isLoggedIn,
            isUserUnLogged = !isLoggedIn
        )
    }
}
