@file:JvmName("AgentAccessTokenProviderKt")

package com.daltarel.freepik.features.agent.framework.remote

/**
 * File-private, so it cannot clash with another file's TAG.
 */
private const val TAG = "Freepik Debug"
