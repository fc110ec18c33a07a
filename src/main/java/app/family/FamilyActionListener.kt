/*
 * Callbacks a host implements to react to a family member action or a dismissal.
 */
package app.family

import zb.FamilyMember

interface FamilyActionListener {
    fun onMemberAction(member: FamilyMember)
    fun onDismissed()
}
