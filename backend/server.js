// Starts the real Parse Server for the library's tests and example, on 127.0.0.1:1337 at /parse.
const express = require('express');
const { ParseServer } = require('parse-server');
const FSFilesAdapter = require('@parse/fs-files-adapter');

const serverURL = 'http://localhost:1337/parse';
const server = new ParseServer({
  databaseURI: process.env.DATABASE_URI || 'postgres://fontscore:fontscore@localhost:5432/fontscore',
  appId: 'YOUR_PARSE_APPLICATION_ID',
  clientKey: 'YOUR_PARSE_CLIENT_KEY',
  masterKey: process.env.MASTER_KEY || 'fontscore-master-key',
  serverURL,
  filesAdapter: new FSFilesAdapter({ filesSubDirectory: '' }),
  allowClientClassCreation: true,
  enableAnonymousUsers: true,
  fileUpload: { enableForAnonymousUser: true },
});

server.start().then(() => {
  const app = express();
  app.use('/parse', server.app);
  app.listen(1337, '127.0.0.1', () => console.log('Parse Server on ' + serverURL));
});
