/*
 * Checks that the ids kept in ResourceIds equal the generated R ids and resolve through the app's
 * resources, each to an entry and a string named after its own field.
 */
package app.koin

import app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FieldRegistryTest {

    @Test
    fun itemResolvesThroughTheResourceApk() {
        val item = FieldRegistry.INSTANCE.itemLowerP0
        assertEquals(ResourceIds.resIdLowerP0, R.string.resIdLowerP0)
        assertEquals(ResourceIds.resIdLowerP0, item.resourceId)
        assertEquals("resIdLowerP0", RuntimeEnvironment.getApplication().getString(item.resourceId))
    }

    @Test
    fun everyResourceIdNamesItsOwnEntry() {
        val resources = RuntimeEnvironment.getApplication().resources
        // Reflection covers every public field; each id's entry name and its string value must
        // both equal the field's name.
        for (field in ResourceIds::class.java.fields) {
            val id = field.getInt(null)
            assertEquals(field.name, resources.getResourceEntryName(id))
            assertEquals(field.name, resources.getString(id))
        }
    }
}
