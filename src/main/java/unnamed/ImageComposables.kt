package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

/**
 * Modificador de tamaño por defecto para painters sin dimensiones intrínsecas.
 */
private val contentModifier = Modifier.size(DefaultIconSize)

/**
 * Muestra imagen vectorial escalable con contenido descriptivo opcional.
 *
 * @param imageVector Vector gráfico a dibujar.
 * @param contentDescription Descripción para accesibilidad (null si decorativo).
 * @param modifier Opcional para personalización externa.
 * @param tint Color de teñido; [Color.Unspecified] mantiene original.
 */
@Composable
fun VectorImage(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) = PainterImage(
    painter = rememberVectorPainter(imageVector),
    contentDescription = contentDescription,
    modifier = modifier,
    tint = tint,
)

/**
 * Renderiza imagen desde [Painter] con teñido y semántica opcionales.
 *
 * @param painter Fuente de imagen rasterizada o vectorial.
 * @param contentDescription Texto auxiliar para TalkBack (null si no aplica).
 * @param modifier Extensiones de diseño (padding, size, etc.).
 * @param tint Filtro de color; [Color.Unspecified] para preservar valores.
 */
@Composable
fun PainterImage(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) {
    // Crea filtro de color optimizado (reutiliza instancia si tint no cambia)
    // Esto optimiza el rendimiento evitando recrear filtros innecesariamente.
    val colorFilter = remember(tint) {
        // Color.Unspecified means no filter at all, so the painter's own colors are drawn
        // unchanged.
        if (tint == Color.Unspecified) {
            null
        } else {
            ColorFilter.tint(tint)
        }
    }

    // Without a description no semantics node is added, so accessibility services treat the image
    // as decorative; the Image role is only set alongside a description.
    val semanticsModifier = if (contentDescription != null) {
        Modifier.semantics {
            this.contentDescription = contentDescription
            role = Role.Image
        }
    } else Modifier

    // Tamaño por defecto si el painter no tiene dimensiones intrínsecas
    val sizeModifier = if (painter.intrinsicSize == Size.Unspecified ||
        (painter.intrinsicSize.width.isInfinite() && painter.intrinsicSize.height.isInfinite())
    ) {
        // Used only when the painter reports no usable size: unspecified, or both dimensions
        // infinite. One infinite dimension alone does not trigger it. The caller's modifier comes
        // first in the chain, so its size constraints win over this default.
        contentModifier
    } else Modifier

    // Dibuja el painter ajustado con ContentScale.Fit dentro de una caja.
    Box(
        modifier = modifier
            .then(sizeModifier)  // Aplica ajuste de contenido condicional
            .paint(painter, contentScale = ContentScale.Fit, colorFilter = colorFilter)
            .then(semanticsModifier), // Aplica semántica de contenido descriptivo
    )
}
