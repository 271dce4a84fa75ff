/*
 * Draws one menu entry as a horizontal row: the item's vector icon, then its name in medium-weight
 * text, both vertically centred.
 */
package app.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class MenuItemCardContent(private val menuItem: MenuItem) {
   @Composable
   operator fun invoke(
      cardScope: ColumnScope
   ) {
         // The row gets 16dp of horizontal and 6dp of vertical padding, and the text adds a
         // further 12dp after the icon.
         val rowModifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp)
         val horizontalArrangement = Arrangement.Start
         val verticalAlignment = Alignment.CenterVertically
         Row(rowModifier, horizontalArrangement, verticalAlignment) {
         val text = menuItem.name
         // menuItem.icon is a vector drawable resource id, and the content description appends "
         // Icon" to the name, so "Settings" becomes "Settings Icon".
         Icon(
            ImageVector.vectorResource(menuItem.icon),
            "$text Icon"
         )
         val item = this@MenuItemCardContent.menuItem
         val textModifier = Modifier.padding(start = 12.dp)
         val title = item.name
         val textStyle = MaterialTheme.typography.bodyLarge
         // The explicit 16sp size and medium weight take precedence over the matching values in
         // the bodyLarge style.
         Text(
            title,
            textModifier,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            style = textStyle
         )
         }
   }
}
