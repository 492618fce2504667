// Written from its callers: CategoryDetailFragmentViewModel's list of topics (no member of a topic is read).
package categorymodel

class CategoryTopic
