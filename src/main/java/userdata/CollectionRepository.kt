package userdata

/** A graph binding: the user's collections of stock resources. */
interface CollectionRepository
