package category

/** The DAO of the offer table, which no screen reads. */
interface CategoryDao
