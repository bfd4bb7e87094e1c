// Stand-in for the Health Connect record type the history loader reads: only the members this project calls.
package unnamed

class TrackedRecord
