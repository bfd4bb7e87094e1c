// Stand-in for an observable state source (observers added and removed by their owner): only the members this project calls.
package unnamed;

public interface ObservableState extends AsyncTask {
}
