/*
 * Named group of menu items whose equality, hash and text form use the item array's contents,
 * since Kotlin arrays otherwise compare by identity.
 */
package app.main

class MenuGroup public constructor(val name: String?,
    																   val menuItems: Array<MenuItem>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true;
        }
        if (other == null || MenuGroup::class.java != other.javaClass) {
            return false;
        }
        var menuGroup: MenuGroup = other as MenuGroup;
        if (name != menuGroup.name) {
            return false;
        }
        // contentEquals compares element by element with MenuItem equality, so two groups built
        // from separate but equal arrays are equal.
        return if (menuItems.contentEquals(menuGroup.menuItems)) true else false
    }

    override fun hashCode(): Int {
        val i: Int
        if (name != null) {
            i = name.hashCode()
        } else {
            i = 0
        }
        // Mixes name and contents; for example, a null name contributes 0, leaving only the items'
        // contentHashCode.
        return i * 31 + menuItems.contentHashCode()
    }

    override fun toString(): String {
        return "MenuGroup(name=" + name + ", menuItems=" + menuItems.contentToString() + ')'
    }
}
