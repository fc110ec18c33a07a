package inquire.data

/**
 * The inquiry form's data source, handed to InquireViewModel by SourceFactory.
 */
class InquireRepository
