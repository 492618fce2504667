package com.daltarel.freepik.features.originals.presentation.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.daltarel.freepik.R

/**
 * Theme of the originals screens: a dark scheme (their status bar icons are light) built from the
 * app's colour resources, around [content].
 */
@Composable
fun RootTheme(content: @Composable () -> Unit) {
    val foreground = colorResource(R.color.mc_text_foreground_1)
    val page = colorResource(R.color.mc_surface_page)
    MaterialTheme(
        colorScheme = darkColorScheme(
            primary = foreground,
            onPrimary = page,
            background = page,
            onBackground = foreground,
            surface = page,
            onSurface = foreground,
            surfaceVariant = colorResource(R.color.mc_surface_panel),
            onSurfaceVariant = colorResource(R.color.mc_text_foreground_2),
        ),
        content = content,
    )
}
