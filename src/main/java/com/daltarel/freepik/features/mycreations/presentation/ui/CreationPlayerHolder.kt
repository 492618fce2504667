package com.daltarel.freepik.features.mycreations.presentation.ui

/**
 * The detail page of a playable (audio) creation: the page with the player, play/pause button and
 * progress slider that PlayerListener drives, opened by the agent sheet for playable creations.
 */
typealias CreationPlayerHolder = MyCreationAudioDetailFragment
