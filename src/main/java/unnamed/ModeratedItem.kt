/*
 * Subclasses BaseItem, passing its ItemParams straight to the parent constructor and adding no
 * members.
 */
package unnamed

class ModeratedItem(params: ItemParams):BaseItem(params){
}
