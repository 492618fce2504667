package unnamed

/** Resources the user collected, stored in `user_resources_collected_table`. */
interface CollectedResourcesSource
