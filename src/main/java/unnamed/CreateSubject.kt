package unnamed

/** What a training draft is created for (CreateProductViewModel caches its drafts as Product). */
enum class CreateSubject { Product }
