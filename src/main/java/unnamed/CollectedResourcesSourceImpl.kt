package unnamed

/** Graph case 49. */
class CollectedResourcesSourceImpl(val collectedDao: CollectedResourcesDao) : CollectedResourcesSource
